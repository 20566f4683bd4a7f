/*
 * Holds one record as a flat set of String fields, each read and written through a plain getter
 * and setter pair, and is the value OnCasinoFunctionalityClick hands to its implementer. There is
 * no constructor, so an instance starts with every field null and is filled by setter calls in any
 * order. Nothing ties one field to another or checks a value's format. No field is transient, so
 * Java serialization writes all of them, and toString prints a fixed subset.
 */
package model_class;

import java.io.Serializable;

/**
 * Data keeps Object's equals and hashCode, so two instances with the same field values are unequal
 * and become separate entries in a HashSet or separate keys in a HashMap; compare a field such as
 * id to match records.
 */
public class Data implements Serializable {
    /**
     * Every field from here down is a String, including numbers, dates and flags; none has an
     * initializer, so each stays null until its setter runs.
     */
    private String mode_of_payment;
    private String fname;
    private String submitted_on;
    /**
     * Expiry year and month are separate strings with no range check, so a month of "13" or "0" is
     * stored as given; any check belongs to the caller.
     */
    private String exp_year;
    private String verify_remarks;
    private String merchant_id;
    /**
     * Scores are text like the amounts, so "85" and "085" are unequal strings even though they
     * parse to the same number.
     */
    private String risk_score;
    private String dealer_name;
    private String casino_transaction_id;
    /**
     * Amounts are text, so a caller parses them before arithmetic; compared as strings,
     * "10".compareTo("9") is negative, so "10" sorts before "9".
     */
    private String amount;
    private String status_message;
    private String state;
    private String casino_id;
    private String card_no;
    private String currency;
    /**
     * Typed String, not boolean, so any text or null is accepted and the class gives no meaning to
     * a particular value.
     */
    private String hidden;
    private String submitted_through;
    private String dealer_username;
    private String product;
    private String l4d;
    private String table_name;
    private String frt_recording;
    /**
     * The only camelCase field name; its accessors are getTransactionGuid and setTransactionGuid,
     * while the rest keep underscores or lowercase, as in getCasino_transaction_id.
     */
    private String transactionGuid;
    private String refund_req;
    private String card_type;
    private String insight_score;
    /**
     * Minimum and maximum are set independently with no ordering check, so a minimum of "500" with
     * a maximum of "100" is stored as is.
     */
    private String minimum_amount;
    private String added_by;
    private String cvv;
    private String lname;
    private String maximum_amount;
    private String address;
    private String exp_month;
    private String zip;
    private String casino_bal;
    private String cheque_number;
    private String recur_time;
    private String hash_id;
    /**
     * Totals, counts and averages are independent fields: setting total_amount to "300" and
     * total_transaction to "3" leaves average_amount unchanged, null on a new instance, since
     * nothing here derives one from the others.
     */
    private String total_amount;
    private String country;
    private String bank;
    private String account_number;
    private String routing_number;
    private String contact_no;
    private String total_transaction;
    private String bank_ref;
    private String ip_address;
    /**
     * Email, contact number, address, city, state, zip and country are stored without format
     * checks; an empty string and null are both accepted and stay distinct.
     */
    private String email;
    private String recording;
    private String recur;
    private String total_fees;
    private String dealer_password;
    private String account_name;
    /**
     * id, casino_transaction_id, transactionGuid, hash_id and card_id are separate strings; the
     * class links none of them, so updating one never updates another.
     */
    private String id;
    private String card_id;
    private String process_date;
    private String status;
    private String city;
    private String average_amount;

    /**
     * Each accessor pair has this shape: the getter returns the stored reference and the setter
     * overwrites it with no trimming, validation or null check, so setX(null) clears a field.
     */
    public String getRecording() {
        return recording;
    }

    public void setRecording(String recording) {
        this.recording = recording;
    }

    public String getExp_year() {
        return exp_year;
    }

    public void setExp_year(String exp_year) {
        this.exp_year = exp_year;
    }

    public String getInsight_score() {
        return insight_score;
    }

    public void setInsight_score(String insight_score) {
        this.insight_score = insight_score;
    }

    public String getFrt_recording() {
        return frt_recording;
    }

    public void setFrt_recording(String frt_recording) {
        this.frt_recording = frt_recording;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHash_id() {
        return hash_id;
    }

    public void setHash_id(String hash_id) {
        this.hash_id = hash_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRefund_req() {
        return refund_req;
    }

    public void setRefund_req(String refund_req) {
        this.refund_req = refund_req;
    }

    public String getRecur_time() {
        return recur_time;
    }

    public void setRecur_time(String recur_time) {
        this.recur_time = recur_time;
    }

    /**
     * Returns null until setId runs, so code that matches records by id has to handle that case.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSubmitted_through() {
        return submitted_through;
    }

    public void setSubmitted_through(String submitted_through) {
        this.submitted_through = submitted_through;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getMode_of_payment() {
        return mode_of_payment;
    }

    public void setMode_of_payment(String mode_of_payment) {
        this.mode_of_payment = mode_of_payment;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getRecur() {
        return recur;
    }

    public void setRecur(String recur) {
        this.recur = recur;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getVerify_remarks() {
        return verify_remarks;
    }

    public void setVerify_remarks(String verify_remarks) {
        this.verify_remarks = verify_remarks;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getExp_month() {
        return exp_month;
    }

    public void setExp_month(String exp_month) {
        this.exp_month = exp_month;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getRouting_number() {
        return routing_number;
    }

    public void setRouting_number(String routing_number) {
        this.routing_number = routing_number;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status and status_message are set separately; setting a new status leaves the old message in
     * place unless setStatus_message is also called.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getBank_ref() {
        return bank_ref;
    }

    public void setBank_ref(String bank_ref) {
        this.bank_ref = bank_ref;
    }

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }

    public String getRisk_score() {
        return risk_score;
    }

    public void setRisk_score(String risk_score) {
        this.risk_score = risk_score;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getTransactionGuid() {
        return transactionGuid;
    }

    public void setTransactionGuid(String transactionGuid) {
        this.transactionGuid = transactionGuid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    /**
     * Dates stay in whatever text format the setter received; no parsing happens here, so ordering
     * by process_date or submitted_on as strings only matches time order if every value shares one
     * sortable format.
     */
    public String getProcess_date() {
        return process_date;
    }

    public void setProcess_date(String process_date) {
        this.process_date = process_date;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCheque_number() {
        return cheque_number;
    }

    public void setCheque_number(String cheque_number) {
        this.cheque_number = cheque_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public String getSubmitted_on() {
        return submitted_on;
    }

    public void setSubmitted_on(String submitted_on) {
        this.submitted_on = submitted_on;
    }

    public String getL4d() {
        return l4d;
    }

    public void setL4d(String l4d) {
        this.l4d = l4d;
    }

    public String getCasino_id() {
        return casino_id;
    }

    public void setCasino_id(String casino_id) {
        this.casino_id = casino_id;
    }

    public String getTotal_transaction() {
        return total_transaction;
    }

    public void setTotal_transaction(String total_transaction) {
        this.total_transaction = total_transaction;
    }

    public String getAverage_amount() {
        return average_amount;
    }

    public void setAverage_amount(String average_amount) {
        this.average_amount = average_amount;
    }

    public String getTotal_fees() {
        return total_fees;
    }

    public void setTotal_fees(String total_fees) {
        this.total_fees = total_fees;
    }

    public String getDealer_password() {
        return dealer_password;
    }

    public void setDealer_password(String dealer_password) {
        this.dealer_password = dealer_password;
    }

    public String getMaximum_amount() {
        return maximum_amount;
    }

    public void setMaximum_amount(String maximum_amount) {
        this.maximum_amount = maximum_amount;
    }

    /**
     * The balance is plain text with no add or subtract method, so changing it means parsing the
     * old value, computing the new one and passing the result to setCasino_bal.
     */
    public String getCasino_bal() {
        return casino_bal;
    }

    public void setCasino_bal(String casino_bal) {
        this.casino_bal = casino_bal;
    }

    public String getMinimum_amount() {
        return minimum_amount;
    }

    public void setMinimum_amount(String minimum_amount) {
        this.minimum_amount = minimum_amount;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getAdded_by() {
        return added_by;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getDealer_username() {
        return dealer_username;
    }

    public void setDealer_username(String dealer_username) {
        this.dealer_username = dealer_username;
    }

    public String getCasino_transaction_id() {
        return casino_transaction_id;
    }

    public void setCasino_transaction_id(String casino_transaction_id) {
        this.casino_transaction_id = casino_transaction_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    /**
     * Dealer name, username and password are three separate fields with no link between them;
     * setting one leaves the others as they were.
     */
    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    /**
     * The output begins with the label "ClassPojo", not the class name, so search logs for that
     * label. Unset fields print as "null". Only the fields from recording through l4d appear, in
     * this fixed order. casino_id, total_transaction, average_amount, total_fees, dealer_password,
     * maximum_amount, casino_bal, minimum_amount, table_name, added_by, total_amount,
     * dealer_username, casino_transaction_id and dealer_name are not included, nor are cvv,
     * account_number, routing_number and card_no, so that card and bank numbers stay out of logs.
     * A new field appears only if it is added to this string by hand.
     */
    @Override
    public String toString() {
        // The included fields print in the order their accessors are declared, not the field
        // declaration order: recording, declared near the end of the field list, comes first, and
        // the rest follow the getter sequence.
        return "ClassPojo [recording = " + recording + ", exp_year = " + exp_year + ", insight_score = " + insight_score + ", frt_recording = " + frt_recording + ", state = " + state + ", hash_id = " + hash_id + ", card_id = " + card_id + ", currency = " + currency + ", city = " + city + ", refund_req = " + refund_req + ", recur_time = " + recur_time + ", id = " + id + ", amount = " + amount + ", submitted_through = " + submitted_through + ", mode_of_payment = " + mode_of_payment + ", bank = " + bank + ", merchant_id = " + merchant_id + ", recur = " + recur + ", fname = " + fname + ", zip = " + zip + ", verify_remarks = " + verify_remarks + ", lname = " + lname + ", exp_month = " + exp_month + ", status = " + status + ", contact_no = " + contact_no + ", bank_ref = " + bank_ref + ", status_message = " + status_message + ", risk_score = " + risk_score + ", transactionGuid = " + transactionGuid + ", country = " + country + ", account_name = " + account_name + ", process_date = " + process_date + ", product = " + product + ", ip_address = " + ip_address + ", card_type = " + card_type + ", cheque_number = " + cheque_number + ", email = " + email + ", address = " + address + ", hidden = " + hidden + ", submitted_on = " + submitted_on + ", l4d = " + l4d + "]";
    }
}
