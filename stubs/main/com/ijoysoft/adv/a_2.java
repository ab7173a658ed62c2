/* Stand-in for the ad manager's configuration (an ad service, not rebuilt): it keeps its flag. */
package com.ijoysoft.adv;

public class a_2 {
    private boolean flag;

    public void a(boolean flag) {
        this.flag = flag;
    }
}
