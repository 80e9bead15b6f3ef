// Stand-in for the Prove SDK (not served by any registry): the network an authentication runs on.
package com.prove.sdk.mobileauth.internal.network;

public enum NetworkType {
    CELLULAR,
    ANY
}
