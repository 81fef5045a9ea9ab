package com.oblabex.entity;

/**
 * A supply row has the columns of a demand row.
 */
public class Supply extends Demand {
}
