/*
 * Declares a paged lookup that returns one page of exhibition records.
 */
package com.oblabex.dao;

import com.oblabex.entity.Exhibition;

import java.util.ArrayList;

public interface ExhibitonDao {
    ArrayList<Exhibition> getAllExhibitions(int page);
}
