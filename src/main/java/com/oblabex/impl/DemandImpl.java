/*
 * Loads one page of demand records by calling the getAllDemands procedure with the page number and
 * mapping each returned row into a Demand through getDemand. The list is always returned, never
 * null: empty when the result set is null or has no rows, partial when reading fails midway. Each
 * row carries a total column that is copied into every Demand as it stands.
 */
package com.oblabex.impl;

import com.oblabex.dao.DemandDao;
import com.oblabex.entity.Demand;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

public class DemandImpl extends BaseImpl implements DemandDao {
    private final static String ID = "id";
    private final static String NAME = "name";
    private final static String DETAIL = "detail";
    private final static String IMAGES = "images";
    private final static String CREATE_AT = "createAt";
    private final static String UPDATE_AT = "updateAt";
    private final static String DEAD_LINE = "deadline";
    private final static String VISIT = "visit";
    private final static String USER_ID  = "user_id";
    private final static String USER_NAME = "user_name";
    private final static String TOTAL = "total";
    private final static String GET_ALL_DEMANDS = "call getAllDemands(?)";


    @Override
    public ArrayList<Demand> getAllDemands(int page) {
        ArrayList<Demand> demands = new ArrayList<>();
        ResultSet resultSet = getResultSet(GET_ALL_DEMANDS,page);
        if (resultSet!=null){
            try {
                // A SQLException while advancing ends the loop but keeps the demands already
                // added; finally closes the result set either way.
                while (resultSet.next()){
                    Demand demand = getDemand(resultSet);
                    demands.add(demand);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    resultSet.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return demands;
    }

    /**
     * Maps only the current row; because every exception is caught here, a failing column leaves
     * it and later fields unset while the demand is still returned and added to the list.
     */
    private Demand getDemand(ResultSet resultSet){
        Demand demand = new Demand();
        try {
            demand.setId(resultSet.getInt(ID));
            demand.setName(resultSet.getString(NAME));
            demand.setDetail(resultSet.getString(DETAIL));
            String images = resultSet.getString(IMAGES);
            // The images column holds comma-separated paths, e.g. "a.jpg,b.jpg" becomes a
            // two-element list; null or empty leaves images unset.
            if (images != null && !images.equals("")) {
                String[] mImages = images.split(",");
                demand.setImages(new ArrayList<>(Arrays.asList(mImages)));
            }
            // Timestamp errors are swallowed in their own block so user name, total, visit and
            // user id are still read; any date after the failing one stays unset.
            try {
                demand.setCreatAt(resultSet.getTimestamp(CREATE_AT));
                demand.setUpdateAt(resultSet.getTimestamp(UPDATE_AT));
                demand.setDeadLine(resultSet.getTimestamp(DEAD_LINE));
            }catch (Exception e){
            }
            demand.setUserName(resultSet.getString(USER_NAME));
            demand.setTotal(resultSet.getInt(TOTAL));
            demand.setVisit(resultSet.getInt(VISIT));
            demand.setUserId(resultSet.getInt(USER_ID));
        } catch (Exception e) {
            printException("getDemand",e);
        }
        return demand;
    }
}
