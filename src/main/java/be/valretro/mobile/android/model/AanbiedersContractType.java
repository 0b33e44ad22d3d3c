/*
 * Contract kinds, each with a fixed lowercase code; GAS_ELECTRICITY's code is dualfuel_pack.
 */
package be.valretro.mobile.android.model;

public enum AanbiedersContractType {
    GAS("gas"),
    ELECTRICITY("electricity"),
    GAS_ELECTRICITY("dualfuel_pack");

    //FIELDS
    public final String code;

    //CONSTRUCTOR
    AanbiedersContractType(String code) {

        this.code = code;
    }
}
