package com.bravora.modulemain.dialog;

/**
 * The 4G card warnings of a device card.
 */
public class X35LteCardWaringDialog {
    /** Which 4G warning a device card shows. */
    public enum WaringType {
        LTE_UN_KNOW_CARD("lte_un_know_card"), NO_FLOW("no_flow"), LTE_CARD_EXCEPTION("lte_card_exception"),
        PACKAGE_EXPIRED("package_expired");

        /** The key of the warning in the saved warning switches. */
        public final String tag;

        WaringType(String tag) {
            this.tag = tag;
        }
    }
}
