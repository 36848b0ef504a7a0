// Stand-in for the carrier one-key login's PhoneNumberAuthHelper: no carrier gives a phone number here, so its login page never opens and users log in by SMS.
package com.mobile.auth.gatewayauth;

public class PhoneNumberAuthHelper {

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void quitLoginPage() {
    }
}
