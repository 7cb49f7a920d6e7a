package com.dorrotor.hlbaselibrary.model.result;

/**
 * Result read from a bank card photo.
 */
public class BankCardResult {

    public String bankName;
    /**
     * Either field stays null when the reply leaves it out.
     */
    public String cardNumber;

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
