/*
 * Holds one plan's twenty-two text fields, filled either all at once by the full constructor or
 * one by one through a few setters, and read back through one getter per field. SearchActivity
 * turns a list of these into display rows and, on a tap, copies every getter's value into an
 * intent extra of the same name for SecondActivity. Only operator, validity, taka, ussdCode,
 * smsCode, sendTo and the data volume (through setData) can change after construction. Every other
 * field keeps "blank" unless the full constructor set it.
 */
package mobi.zentalia.dataplanng.activity.Adaptor;

/**
 * One data plan. A field that nothing sets holds "blank", SecondActivity's word for "this plan
 * has no such code".
 */
public class DataModel {
    /**
     * Every default is "blank" rather than null. A model built with the no-argument constructor
     * therefore hands SecondActivity "blank" for each field no setter reaches, and
     * SearchActivity's row text shows "blank" for any of operator, volume, validity or price left
     * unset.
     */
    private String operator = "blank";
    private String dataVolume = "blank";
    private String validity = "blank";
    private String taka = "blank";
    private String ussdCode = "blank";
    private String smsCode = "blank";
    private String sendTo = "blank";
    private String packageName = "blank";
    private String validFor = "blank";
    private String dataBlanceCheck = "blank";
    private String dataBlanceCheckSms = "blank";
    private String deactivateSms = "blank";
    private String deactivateUssd = "blank";
    private String packageType = "blank";
    private String others = "blank";
    private String renewPackage = "blank";
    private String blanceCheck = "blank";
    private String activeG = "blank";
    private String deActiveG = "blank";
    private String nextInt = "blank";
    private String helpLine = "blank";
    private String ownNumber = "blank";

    /**
     * Leaves all twenty-two fields at "blank"; callers fill what they have through the setters.
     */
    public DataModel() {
    }

    /**
     * Arguments follow field order and each value is stored as given. Passing null therefore
     * replaces the "blank" default with null, and the matching intent extra that SearchActivity
     * puts becomes null too.
     */
    public DataModel(String operator, String dataVolume, String validity, String taka,
            String ussdCode, String smsCode, String sendTo, String packageName, String validFor,
            String dataBlanceCheck, String dataBlanceCheckSms, String deactivateSms,
            String deactivateUssd, String packageType, String others, String renewPackage,
            String blanceCheck, String activeG, String deActiveG, String nextInt, String helpLine,
            String ownNumber) {
        this.operator = operator;
        this.dataVolume = dataVolume;
        this.validity = validity;
        this.taka = taka;
        this.ussdCode = ussdCode;
        this.smsCode = smsCode;
        this.sendTo = sendTo;
        this.packageName = packageName;
        this.validFor = validFor;
        this.dataBlanceCheck = dataBlanceCheck;
        this.dataBlanceCheckSms = dataBlanceCheckSms;
        this.deactivateSms = deactivateSms;
        this.deactivateUssd = deactivateUssd;
        this.packageType = packageType;
        this.others = others;
        this.renewPackage = renewPackage;
        this.blanceCheck = blanceCheck;
        this.activeG = activeG;
        this.deActiveG = deActiveG;
        this.nextInt = nextInt;
        this.helpLine = helpLine;
        this.ownNumber = ownNumber;
    }

    /**
     * Getters return the stored reference as is, so an unset field reads "blank", not null, unless
     * the full constructor or a setter stored null.
     */
    public String getOperator() {
        return operator;
    }

    public String getDataVolume() {
        return dataVolume;
    }

    public String getValidity() {
        return validity;
    }

    public String getTaka() {
        return taka;
    }

    public String getUssdCode() {
        return ussdCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSendTo() {
        return sendTo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getValidFor() {
        return validFor;
    }

    public String getDataBlanceCheck() {
        return dataBlanceCheck;
    }

    public String getDataBlanceCheckSms() {
        return dataBlanceCheckSms;
    }

    public String getDeactivateSms() {
        return deactivateSms;
    }

    public String getDeactivateUssd() {
        return deactivateUssd;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getOthers() {
        return others;
    }

    public String getRenewPackage() {
        return renewPackage;
    }

    public String getBlanceCheck() {
        return blanceCheck;
    }

    public String getActiveG() {
        return activeG;
    }

    public String getDeActiveG() {
        return deActiveG;
    }

    public String getNextInt() {
        return nextInt;
    }

    public String getHelpLine() {
        return helpLine;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setTaka(String taka) {
        this.taka = taka;
    }

    public void setUssdCode(String ussdCode) {
        this.ussdCode = ussdCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    /** The searched "data" column: the same value as dataVolume. */
    public void setData(String data) {
        // No setter is named after dataVolume, so this is the only way to change it after
        // construction; getDataVolume returns what it stored here.
        this.dataVolume = data;
    }
}
