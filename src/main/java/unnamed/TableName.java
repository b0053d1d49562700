package unnamed;

/**
 * The table names of the master answer; a constant's name is the name the backend sends and the
 * name the local version is stored under.
 */
public enum TableName {
    brand,
    sub_brand,
    account_type,
    customer_type,
    reason_lost_to,
    make_lost_to,
    vehicle_application,
    referral_type,
    customer_segment,
    mileage,
    model_year,
    lead_classification,
    source_of_contact,
    occupation,
    customer_category,
    ppl_images,
    financier,
    additional_brand_tml,
    additional_competition,
    vehicle_make,
    vc_number
}
