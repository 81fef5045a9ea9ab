/*
 * Holds one demand row, and through Supply one supply row, as plain fields. The list DAOs build
 * one object per result row and add the poster's name and the table's row count alongside the
 * row's own columns.
 */
package com.oblabex.entity;

import java.sql.Timestamp;
import java.util.ArrayList;

public class Demand {
    private int id;
    private String name;
    private String detail;
    /**
     * Holds the very list it is given, not a copy. It is null when the row's images column is null
     * or empty, and otherwise holds one entry per comma-separated name.
     */
    private ArrayList<String> images;
    private Timestamp creatAt;
    private Timestamp updateAt;
    private Timestamp deadLine;
    private int visit;
    private int userId;
    /**
     * Comes from the user row that userId points to: ListDaoTest inserts only user_id and expects
     * the user's name back here.
     */
    private String userName;
    /**
     * The row count of the whole table, repeated on every row: eleven rows give 11 on page 1 and
     * page 2 alike.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Timestamp getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(Timestamp deadLine) {
        this.deadLine = deadLine;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
