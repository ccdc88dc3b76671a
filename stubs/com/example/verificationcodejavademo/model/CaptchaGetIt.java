// Stand-in for the slider-captcha demo module's CaptchaGetIt (no artifact): the server's new puzzle.
package com.example.verificationcodejavademo.model;

/** Background and piece pictures (Base64), the puzzle's token and, if given, the key for the answer. */
public class CaptchaGetIt {
    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
