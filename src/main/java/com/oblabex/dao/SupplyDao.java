/*
 * Declares a paged lookup that returns one page of supply records.
 */
package com.oblabex.dao;

import com.oblabex.entity.Supply;

import java.util.ArrayList;

public interface SupplyDao {
    ArrayList<Supply> getAllSupplys(int page);
}
