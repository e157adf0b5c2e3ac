/*
 * Stores one wallet record entirely as strings: ids for the transaction, wallet, seller and both
 * customers, plus the amount, description, type, status, creation time and names. A second group
 * holds credit, debit, total summary and currency values. The getters and setters only store and
 * return values; nothing parses amounts or times, so callers must convert them before any
 * arithmetic or comparison. Every field is null until its setter runs.
 */
package com.fendano.OJASOnline.vos;

public class WalletDeatils {
    /**
     * These fields are package-private, so other classes in the vos package can set them directly;
     * w_amount and created_at stay exactly as the text that was stored.
     */
    String transaction_id,wallet_id,to_customer_id,from_customer_id,w_amount,w_desc,w_type,status,created_at,seller_id,first_name,last_name;
    /**
     * No method links credit, debit and total_summary, so any balance or check between them must
     * be computed by the caller.
     */
    String credit,debit,total_summary,currency_symbol,currency;

    /**
     * The value is returned as stored text; sorting these strings orders them by characters, which
     * matches time order only if their format makes the two agree.
     */
    public String getCreated_at() {
        return created_at;
    }

    public String getCredit() {
        return credit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getDebit() {
        return debit;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFrom_customer_id() {
        return from_customer_id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_customer_id() {
        return to_customer_id;
    }

    public String getTotal_summary() {
        return total_summary;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    /**
     * The amount comes back as text, so a value such as "10.50" must be parsed, for example with
     * BigDecimal, before it is used in arithmetic.
     */
    public String getW_amount() {
        return w_amount;
    }

    public String getW_desc() {
        return w_desc;
    }

    public String getW_type() {
        return w_type;
    }

    public String getWallet_id() {
        return wallet_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFrom_customer_id(String from_customer_id) {
        this.from_customer_id = from_customer_id;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo_customer_id(String to_customer_id) {
        this.to_customer_id = to_customer_id;
    }

    public void setTotal_summary(String total_summary) {
        this.total_summary = total_summary;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setW_amount(String w_amount) {
        this.w_amount = w_amount;
    }

    public void setW_desc(String w_desc) {
        this.w_desc = w_desc;
    }

    public void setW_type(String w_type) {
        this.w_type = w_type;
    }

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }
}
