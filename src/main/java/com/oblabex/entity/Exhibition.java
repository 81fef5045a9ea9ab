/*
 * Holds one exhibition row as plain fields. The exhibition list DAO fills one object per result
 * row and adds the owning company's name and the table's row count.
 */
package com.oblabex.entity;

import java.sql.Timestamp;
import java.util.ArrayList;

public class Exhibition {
    private int id;
    private int companyId;
    /**
     * Taken from the company_user row that companyId points to, from its company_name column
     * rather than its login name.
     */
    private String companyName;
    private String theme;
    private Timestamp creatAt;
    private Timestamp updateAt;
    private String detail;
    /**
     * Null when the images column is empty, as for row 0 in ListDaoTest; otherwise one entry per
     * comma-separated name, so a.jpg,b.jpg gives two entries.
     */
    private ArrayList<String> images;
    private int visit;
    /**
     * The same count on every row: with eleven exhibitions, both pages report 11.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public Timestamp getCreatAt() {
        return creatAt;
    }

    public void setCreatAt(Timestamp creatAt) {
        this.creatAt = creatAt;
    }

    public Timestamp getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Timestamp updateAt) {
        this.updateAt = updateAt;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
