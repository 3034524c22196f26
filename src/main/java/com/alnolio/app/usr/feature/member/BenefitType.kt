/*
 * Lists the benefit types, each carrying the string that BenefitItem.benefitType is compared
 * against.
 */
package com.alnolio.app.usr.feature.member

enum class BenefitType(val type: String) {
    ORDER_TO_EARN_MULTIPLE_CREDITS("ORDER_TO_EARN_MULTIPLE_CREDITS"),
    BIRTHDAY_GIFT("BIRTHDAY_GIFT"),
    CREDIT_APPLY_MULTIPLIER("CREDIT_APPLY_MULTIPLIER"),
    STATUS_ING("STATUS_ING"),
    UPGRADE_CREDIT_GIFT("UPGRADE_CREDIT_GIFT"),
    PRIORITY_TEST_EVALUATION("PRIORITY_TEST_EVALUATION"),
    NEW_PRODUCT_FREE_TRIAL_COUPON("NEW_PRODUCT_FREE_TRIAL_COUPON"),
    ANNUAL_MEMBER_BOX("ANNUAL_MEMBER_BOX");

    companion object {
        /**
         * Linear search over entries; an unknown or differently cased string returns null rather
         * than throwing.
         */
        fun from(type: String): BenefitType? = entries.find { it.type == type }
    }
}
