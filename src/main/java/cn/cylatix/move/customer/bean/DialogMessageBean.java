/*
 * Describes a dialog's content: title, message, left and right button texts, and a color int for
 * each. It is Serializable and has only String and int fields.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the field defaults cannot be changed by subclassing.
 */
public final class DialogMessageBean implements Serializable {

    /**
     * Text fields start as empty strings and their setters throw on null, so through this API they
     * never hold null.
     */
    private String title = "";

    private String leftText = "";

    private String rightText = "";

    private String message = "";

    /**
     * Colors start at -1, and the setters take any int without checks; the reading code decides
     * what -1 means.
     */
    private int titleColor = -1;

    private int messageColor = -1;

    private int leftColor = -1;

    private int rightColor = -1;

    public final int getLeftColor() {
        return this.leftColor;
    }

    public final String getLeftText() {
        return this.leftText;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getMessageColor() {
        return this.messageColor;
    }

    public final int getRightColor() {
        return this.rightColor;
    }

    public final String getRightText() {
        return this.rightText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }

    public final void setLeftText(String leftText) {
        // The "<set-?>" label is the parameter name reported in the exception when null is passed.
        Intrinsics.checkNotNullParameter(leftText, "<set-?>");
        this.leftText = leftText;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public final void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    public final void setRightText(String rightText) {
        Intrinsics.checkNotNullParameter(rightText, "<set-?>");
        this.rightText = rightText;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
