// Stand-in for the one-key login's TokenResultListener: how a request for a login token ends (its result as JSON).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
