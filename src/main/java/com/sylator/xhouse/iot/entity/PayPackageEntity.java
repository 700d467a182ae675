package com.sylator.xhouse.iot.entity;

/**
 * Read-only description of a paid plan: names, description, amount and currency code as strings,
 * validity unit, status, start and end times and purchase count. Only id can be set.
 */
public class PayPackageEntity {
    private String name;
    private String planName;
    private String description;
    /**
     * amount is a String, so arithmetic on it needs parsing first.
     */
    private String amount;
    private String currencyCode;
    private String validityUnit;
    private String status;
    private Long startTime;
    private Long endTime;
    private Integer purchaseCount;

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDescription() {
        return description;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getPlanName() {
        return planName;
    }

    public Integer getPurchaseCount() {
        return purchaseCount;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getValidityUnit() {
        return validityUnit;
    }

    /**
     * id is declared after the getters but behaves like the other fields; it is the only field
     * with a setter.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
