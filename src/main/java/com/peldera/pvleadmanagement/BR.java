package com.peldera.pvleadmanagement;

/**
 * The data-binding variable ids that code names (the build has no data-binding compiler to
 * generate this class). presenter is the id QuotationDetailBinding takes its QuotePresenter under.
 */
public class BR {
    public static final int _all = 0;
    public static final int presenter = 37;
}
