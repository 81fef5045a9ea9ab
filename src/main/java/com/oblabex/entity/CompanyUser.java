/*
 * Adds the company name to the shared user columns; exhibition rows report this same value.
 */
package com.oblabex.entity;

public class CompanyUser extends BaseUser {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
