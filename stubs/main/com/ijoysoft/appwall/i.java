/* Stand-in for the app wall's configuration (a cross-promotion ad service, not rebuilt): it holds no settings. */
package com.ijoysoft.appwall;

public class i {
}
