package unnamed;

/**
 * What a SyncService DataSyncTask writes: one master table, the financier file or the VC file.
 */
public enum SyncType {
    VC_NUMBER,
    BRAND,
    SUB_BRAND,
    ACCOUNT_TYPE,
    CUSTOMER_TYPE,
    REASON_TO_LOST,
    LOST_TO_BRAND,
    LEAD_CLASSIFICATION,
    SOURCE_OF_CONTACT,
    OCCUPATION_TYPE,
    CATEGORY_TYPE,
    PPL_IMAGES,
    FINANCIER_TYPE,
    ADDTNL_BRAND,
    ADDTNL_COMPETITION,
    VEHICLE_MAKE_PPL
}
