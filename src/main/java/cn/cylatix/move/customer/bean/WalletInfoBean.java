/*
 * Holds a wallet summary as decimal text and answers two payment questions from it.
 * hasEnoughBalance and zeroPay both pass payTradeAmount through Util.trimLastZero and parse it
 * with BigDecimal. Both write the trimmed text back into the field, so calling either one changes
 * what getPayTradeAmount returns afterwards.
 */
package cn.cylatix.move.customer.bean;

import android.text.TextUtils;

import cn.cylatix.move.customer.utils.Util;

import java.math.BigDecimal;

public class WalletInfoBean {
    private String arrearsAmount;
    private String balanceAmount;
    private int isSubAccount = 0;
    private String payTradeAmount = null;
    private String totalRechargeAmount;
    private String totalUsedAmount;

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public int getIsSubAccount() {
        return isSubAccount;
    }

    public String getPayTradeAmount() {
        return payTradeAmount;
    }

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public String getTotalUsedAmount() {
        return totalUsedAmount;
    }

    /**
     * Returns true when either amount is missing, so a missing figure never blocks payment.
     * Otherwise it compares the two values by number, not by text. BigDecimal.compareTo ignores
     * scale: if the parsed texts are 10.50 and 10.5, it returns 0 and the method returns true.
     */
    public boolean hasEnoughBalance() {
        if (balanceAmount == null || payTradeAmount == null || TextUtils.isEmpty(payTradeAmount)) {
            return true;
        }

        try {
            balanceAmount = Util.trimLastZero(balanceAmount);
            // Text that is not a valid number throws and ends in the catch.
            BigDecimal balance = new BigDecimal(balanceAmount);
            payTradeAmount = Util.trimLastZero(payTradeAmount);
            BigDecimal tradeAmount = new BigDecimal(payTradeAmount);
            return balance.compareTo(tradeAmount) >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setIsSubAccount(int isSubAccount) {
        this.isSubAccount = isSubAccount;
    }

    public void setPayTradeAmount(String payTradeAmount) {
        this.payTradeAmount = payTradeAmount;
    }

    public void setTotalRechargeAmount(String totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setTotalUsedAmount(String totalUsedAmount) {
        this.totalUsedAmount = totalUsedAmount;
    }

    public boolean zeroPay() {
        // Unlike hasEnoughBalance, this method has no catch, so text that is not a number makes
        // the BigDecimal constructor throw out of the method.
        if (payTradeAmount == null || payTradeAmount.isEmpty()) {
            return true;
        }
        // This is a shortcut for this exact text only. Other zero spellings reach the numeric
        // comparison below, where compareTo equals any zero to BigDecimal.ZERO regardless of
        // scale.
        if (payTradeAmount.equalsIgnoreCase("0.0")) {
            return true;
        }
        payTradeAmount = Util.trimLastZero(payTradeAmount);
        BigDecimal tradeAmount = new BigDecimal(payTradeAmount);
        return tradeAmount.compareTo(BigDecimal.ZERO) == 0;
    }
}
