/*
 * Loads one page of exhibition records by calling the getAllExhibitions procedure with the page
 * number and mapping each row into an Exhibition through getExhibiton. An empty list comes back
 * when the result set is null or has no rows; a SQLException while iterating keeps the exhibitions
 * already read. The result set is closed in a finally block after the loop.
 */
package com.oblabex.impl;

import com.oblabex.dao.ExhibitonDao;
import com.oblabex.entity.Exhibition;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

public class ExhibitionImpl extends BaseImpl implements ExhibitonDao {


    private static final String  ID = "id";
    private static final String  COMPANY_ID = "company_id";
    private static final String  COMPANY_NAME= "company_name";
    private static final String  THEME ="theme";
    private static final String  CREATE_AT= "createAt";
    private static final String  UPDATE_AT = "updateAt";
    private static final String  DETAIL = "detail";
    private static final String  IMAGES = "images";
    private static final String  VISIT = "visit";
    private static final String  TOTAL = "total";

    private static final String GET_ALL_EXHIBITON = "call getAllExhibitions(?)";
    @Override
    public ArrayList<Exhibition> getAllExhibitions(int page) {
        ArrayList<Exhibition> exhibitions = new ArrayList<>();
        ResultSet resultSet = getResultSet(GET_ALL_EXHIBITON,page);
        if (resultSet!=null){
            try {
                // Rows are added in the order the procedure returns them; a mapping failure still
                // adds a partly filled exhibition.
                while (resultSet.next()){
                    Exhibition exhibition = getExhibiton(resultSet);
                    exhibitions.add(exhibition);
                }
            } catch (SQLException e) {
                printException("getAllExhibitions",e);
            } finally {
                try {
                    resultSet.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return exhibitions;
    }

    /**
     * Catches only SQLException, so a failing column leaves it and later fields unset while the
     * exhibition is still returned; other exceptions are not caught here.
     */
    private Exhibition getExhibiton(ResultSet resultSet){
        Exhibition exhibition = new Exhibition();
        try {
            exhibition.setId(resultSet.getInt(ID));
            exhibition.setCompanyId(resultSet.getInt(COMPANY_ID));
            exhibition.setCompanyName(resultSet.getString(COMPANY_NAME));
            exhibition.setTheme(resultSet.getString(THEME));
            // Timestamp errors are swallowed separately so detail, total, images and visit are
            // still read even if a date cannot be.
            try {
                exhibition.setCreatAt(resultSet.getTimestamp(CREATE_AT));
                exhibition.setUpdateAt(resultSet.getTimestamp(UPDATE_AT));
            }catch (Exception e){
            }
            exhibition.setDetail(resultSet.getString(DETAIL));
            exhibition.setTotal(resultSet.getInt(TOTAL));
            String images = resultSet.getString(IMAGES);
            // Splits comma-separated image paths, e.g. "x.png,y.png" gives two entries; null or
            // empty leaves images unset.
            if (images != null && !images.equals("")) {
                String[] mImages = images.split(",");
                exhibition.setImages(new ArrayList<>(Arrays.asList(mImages)));
            }
            exhibition.setVisit(resultSet.getInt(VISIT));

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return exhibition;
    }
}
