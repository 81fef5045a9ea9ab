/*
 * Declares a paged lookup that returns one page of demand records.
 */
package com.oblabex.dao;

import com.oblabex.entity.Demand;

import java.util.ArrayList;

public interface DemandDao {
    ArrayList<Demand> getAllDemands(int page);
}
