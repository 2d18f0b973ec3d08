/*
 * Callback contract that tells a listener an OTP has arrived, or that waiting for one timed out.
 */
package com.welvavio.digitalpayindia.utils;

public interface OtpReceivedInterface {
    void onOtpReceived(String otp);
    void onOtpTimeout();
}
