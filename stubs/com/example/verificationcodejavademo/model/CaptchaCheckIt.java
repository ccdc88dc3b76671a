// Stand-in for the slider-captcha demo module's CaptchaCheckIt (no artifact): the server's reply to an answer.
package com.example.verificationcodejavademo.model;

/** Only whether the check passed matters; the request's own success says that. */
public class CaptchaCheckIt {
}
