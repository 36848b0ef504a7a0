// Stand-in for the one-key login's ResultCode: the code of a token result that carries a login token.
package com.mobile.auth.gatewayauth;

public class ResultCode {

    public static final String CODE_SUCCESS = "600000";
}
