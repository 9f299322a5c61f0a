/*
 * Groups three sets of Android resource ids for payment cards: drawable ids in Icons, string ids
 * in Strings and color ids in AltCards. Each field copies the int of the R field with the same
 * name. The values are resource ids, not images, text or colors, so callers must still resolve
 * them through Resources or a Context before use. The groups do not line up one to one: Icons and
 * Strings hold 36 entries each and AltCards holds 35, and several banks are spelled differently in
 * Icons than in the other two groups. Pairing entries across groups by name suffix therefore does
 * not work for every bank.
 */
package payment;

import ir.braralin.R;

/**
 * Bank card resources: logos (Icons), bank names (Strings) and card text colors (AltCards); each is the app R value.
 */
public final class ResIds {
    /**
     * Every entry but the last uses the resid_bank_ic_ prefix. These suffixes do not always match
     * the Strings and AltCards suffixes for the same bank, so mapping between the groups has to be
     * done entry by entry.
     */
    public static final class Icons {
        /**
         * Each value is an R.drawable id, usable with calls such as setImageResource; it is not a
         * drawable object.
         */
        public static final int resid_bank_ic_ansar = R.drawable.resid_bank_ic_ansar;
        public static final int resid_bank_ic_ayande = R.drawable.resid_bank_ic_ayande;
        public static final int resid_bank_ic_dey = R.drawable.resid_bank_ic_dey;
        public static final int resid_bank_ic_eghtesad_novin = R.drawable.resid_bank_ic_eghtesad_novin;
        public static final int resid_bank_ic_gardeshgari = R.drawable.resid_bank_ic_gardeshgari;
        /**
         * The general icon sits in alphabetical order among the bank entries. Strings and AltCards
         * each have their own general entry as well.
         */
        public static final int resid_bank_ic_general = R.drawable.resid_bank_ic_general;
        public static final int resid_bank_ic_ghavamin = R.drawable.resid_bank_ic_ghavamin;
        public static final int resid_bank_ic_hekmat_iranian = R.drawable.resid_bank_ic_hekmat_iranian;
        public static final int resid_bank_ic_iranzamin = R.drawable.resid_bank_ic_iranzamin;
        public static final int resid_bank_ic_karafarin = R.drawable.resid_bank_ic_karafarin;
        public static final int resid_bank_ic_keshavarzi = R.drawable.resid_bank_ic_keshavarzi;
        public static final int resid_bank_ic_khavarmiane = R.drawable.resid_bank_ic_khavarmiane;
        public static final int resid_bank_ic_kosar = R.drawable.resid_bank_ic_kosar;
        public static final int resid_bank_ic_maskan = R.drawable.resid_bank_ic_maskan;
        public static final int resid_bank_ic_mehr_eghtesad = R.drawable.resid_bank_ic_mehr_eghtesad;
        public static final int resid_bank_ic_mehr_iran = R.drawable.resid_bank_ic_mehr_iran;
        public static final int resid_bank_ic_melal = R.drawable.resid_bank_ic_melal;
        public static final int resid_bank_ic_mellat = R.drawable.resid_bank_ic_mellat;
        public static final int resid_bank_ic_melli = R.drawable.resid_bank_ic_melli;
        public static final int resid_bank_ic_parsian = R.drawable.resid_bank_ic_parsian;
        public static final int resid_bank_ic_pasargad = R.drawable.resid_bank_ic_pasargad;
        public static final int resid_bank_ic_post_bank = R.drawable.resid_bank_ic_post_bank;
        public static final int resid_bank_ic_refah = R.drawable.resid_bank_ic_refah;
        public static final int resid_bank_ic_resalat = R.drawable.resid_bank_ic_resalat;
        public static final int resid_bank_ic_saderat = R.drawable.resid_bank_ic_saderat;
        public static final int resid_bank_ic_saman = R.drawable.resid_bank_ic_saman;
        public static final int resid_bank_ic_sanat_madan = R.drawable.resid_bank_ic_sanat_madan;
        public static final int resid_bank_ic_sarmaye = R.drawable.resid_bank_ic_sarmaye;
        public static final int resid_bank_ic_sepah = R.drawable.resid_bank_ic_sepah;
        public static final int resid_bank_ic_shahr = R.drawable.resid_bank_ic_shahr;
        public static final int resid_bank_ic_sina = R.drawable.resid_bank_ic_sina;
        public static final int resid_bank_ic_tejarat = R.drawable.resid_bank_ic_tejarat;
        public static final int resid_bank_ic_tose_saderat = R.drawable.resid_bank_ic_tose_saderat;
        public static final int resid_bank_ic_tose_taavon = R.drawable.resid_bank_ic_tose_taavon;
        public static final int resid_bank_ic_tosee = R.drawable.resid_bank_ic_tosee;
        /**
         * This is the only Icons entry without the resid_bank_ic_ prefix, and the only one with no
         * field of a matching name in Strings or AltCards.
         */
        public static final int resid_shetab = R.drawable.resid_shetab;
    }

    /**
     * Names here use the resid_payment_card_ prefix and match AltCards field for field, in the
     * same order. The one exception is resid_payment_card_new, which has no color.
     */
    public static final class Strings {
        /**
         * Each value is an R.string id; resolve it with getString on a Context or Resources before
         * showing the text.
         */
        public static final int resid_payment_card_bank_ansar = R.string.resid_payment_card_bank_ansar;
        public static final int resid_payment_card_bank_ayandeh = R.string.resid_payment_card_bank_ayandeh;
        public static final int resid_payment_card_bank_dey = R.string.resid_payment_card_bank_dey;
        public static final int resid_payment_card_bank_eghtesad_novin = R.string.resid_payment_card_bank_eghtesad_novin;
        public static final int resid_payment_card_bank_gardeshgari = R.string.resid_payment_card_bank_gardeshgari;
        public static final int resid_payment_card_bank_ghavamin = R.string.resid_payment_card_bank_ghavamin;
        public static final int resid_payment_card_bank_hekmat_iranian = R.string.resid_payment_card_bank_hekmat_iranian;
        public static final int resid_payment_card_bank_iran_zamin = R.string.resid_payment_card_bank_iran_zamin;
        public static final int resid_payment_card_bank_karafarin = R.string.resid_payment_card_bank_karafarin;
        public static final int resid_payment_card_bank_keshavarzi = R.string.resid_payment_card_bank_keshavarzi;
        public static final int resid_payment_card_bank_khavarmiane = R.string.resid_payment_card_bank_khavarmiane;
        public static final int resid_payment_card_bank_maskan = R.string.resid_payment_card_bank_maskan;
        public static final int resid_payment_card_bank_mehr_eghtesad = R.string.resid_payment_card_bank_mehr_eghtesad;
        public static final int resid_payment_card_bank_mehr_iranian = R.string.resid_payment_card_bank_mehr_iranian;
        public static final int resid_payment_card_bank_mellat = R.string.resid_payment_card_bank_mellat;
        public static final int resid_payment_card_bank_melli = R.string.resid_payment_card_bank_melli;
        public static final int resid_payment_card_bank_parsian = R.string.resid_payment_card_bank_parsian;
        public static final int resid_payment_card_bank_pasargad = R.string.resid_payment_card_bank_pasargad;
        public static final int resid_payment_card_bank_refah = R.string.resid_payment_card_bank_refah;
        public static final int resid_payment_card_bank_resalat = R.string.resid_payment_card_bank_resalat;
        public static final int resid_payment_card_bank_saderat = R.string.resid_payment_card_bank_saderat;
        public static final int resid_payment_card_bank_saman = R.string.resid_payment_card_bank_saman;
        public static final int resid_payment_card_bank_sanat_o_madan = R.string.resid_payment_card_bank_sanat_o_madan;
        public static final int resid_payment_card_bank_sarmaye = R.string.resid_payment_card_bank_sarmaye;
        public static final int resid_payment_card_bank_sepah = R.string.resid_payment_card_bank_sepah;
        public static final int resid_payment_card_bank_shahr = R.string.resid_payment_card_bank_shahr;
        public static final int resid_payment_card_bank_sina = R.string.resid_payment_card_bank_sina;
        public static final int resid_payment_card_bank_tejarat = R.string.resid_payment_card_bank_tejarat;
        public static final int resid_payment_card_bank_tosee_saderat = R.string.resid_payment_card_bank_tosee_saderat;
        public static final int resid_payment_card_bank_tosee_taavon = R.string.resid_payment_card_bank_tosee_taavon;
        /**
         * Three entries use the etebari_ infix instead of bank_. Icons has entries ending in the
         * same final word but without this infix, so names built from one group will not find
         * these in the other.
         */
        public static final int resid_payment_card_etebari_kosar = R.string.resid_payment_card_etebari_kosar;
        public static final int resid_payment_card_etebari_melal = R.string.resid_payment_card_etebari_melal;
        public static final int resid_payment_card_etebari_tosee = R.string.resid_payment_card_etebari_tosee;
        /**
         * Like the general entries in Icons and AltCards, this one names no bank.
         */
        public static final int resid_payment_card_general = R.string.resid_payment_card_general;
        /**
         * This is the one Strings entry with no same-named field in AltCards or Icons, so a color
         * or icon lookup by this name finds nothing.
         */
        public static final int resid_payment_card_new = R.string.resid_payment_card_new;
        public static final int resid_payment_card_post_bank = R.string.resid_payment_card_post_bank;
    }

    /**
     * One R.color id per Strings entry except resid_payment_card_new, kept in the same order.
     */
    public static final class AltCards {
        /**
         * Values are R.color ids, not ARGB ints. Pass them through Resources.getColor or
         * ContextCompat.getColor before setting a text or background color; handing the id
         * straight to setTextColor would use the id's bits as the color.
         */
        public static final int resid_payment_card_bank_ansar = R.color.resid_payment_card_bank_ansar;
        public static final int resid_payment_card_bank_ayandeh = R.color.resid_payment_card_bank_ayandeh;
        public static final int resid_payment_card_bank_dey = R.color.resid_payment_card_bank_dey;
        public static final int resid_payment_card_bank_eghtesad_novin = R.color.resid_payment_card_bank_eghtesad_novin;
        public static final int resid_payment_card_bank_gardeshgari = R.color.resid_payment_card_bank_gardeshgari;
        public static final int resid_payment_card_bank_ghavamin = R.color.resid_payment_card_bank_ghavamin;
        public static final int resid_payment_card_bank_hekmat_iranian = R.color.resid_payment_card_bank_hekmat_iranian;
        public static final int resid_payment_card_bank_iran_zamin = R.color.resid_payment_card_bank_iran_zamin;
        public static final int resid_payment_card_bank_karafarin = R.color.resid_payment_card_bank_karafarin;
        public static final int resid_payment_card_bank_keshavarzi = R.color.resid_payment_card_bank_keshavarzi;
        public static final int resid_payment_card_bank_khavarmiane = R.color.resid_payment_card_bank_khavarmiane;
        public static final int resid_payment_card_bank_maskan = R.color.resid_payment_card_bank_maskan;
        public static final int resid_payment_card_bank_mehr_eghtesad = R.color.resid_payment_card_bank_mehr_eghtesad;
        public static final int resid_payment_card_bank_mehr_iranian = R.color.resid_payment_card_bank_mehr_iranian;
        public static final int resid_payment_card_bank_mellat = R.color.resid_payment_card_bank_mellat;
        public static final int resid_payment_card_bank_melli = R.color.resid_payment_card_bank_melli;
        public static final int resid_payment_card_bank_parsian = R.color.resid_payment_card_bank_parsian;
        public static final int resid_payment_card_bank_pasargad = R.color.resid_payment_card_bank_pasargad;
        public static final int resid_payment_card_bank_refah = R.color.resid_payment_card_bank_refah;
        public static final int resid_payment_card_bank_resalat = R.color.resid_payment_card_bank_resalat;
        public static final int resid_payment_card_bank_saderat = R.color.resid_payment_card_bank_saderat;
        public static final int resid_payment_card_bank_saman = R.color.resid_payment_card_bank_saman;
        public static final int resid_payment_card_bank_sanat_o_madan = R.color.resid_payment_card_bank_sanat_o_madan;
        public static final int resid_payment_card_bank_sarmaye = R.color.resid_payment_card_bank_sarmaye;
        public static final int resid_payment_card_bank_sepah = R.color.resid_payment_card_bank_sepah;
        public static final int resid_payment_card_bank_shahr = R.color.resid_payment_card_bank_shahr;
        public static final int resid_payment_card_bank_sina = R.color.resid_payment_card_bank_sina;
        public static final int resid_payment_card_bank_tejarat = R.color.resid_payment_card_bank_tejarat;
        public static final int resid_payment_card_bank_tosee_saderat = R.color.resid_payment_card_bank_tosee_saderat;
        public static final int resid_payment_card_bank_tosee_taavon = R.color.resid_payment_card_bank_tosee_taavon;
        public static final int resid_payment_card_etebari_kosar = R.color.resid_payment_card_etebari_kosar;
        public static final int resid_payment_card_etebari_melal = R.color.resid_payment_card_etebari_melal;
        public static final int resid_payment_card_etebari_tosee = R.color.resid_payment_card_etebari_tosee;
        /**
         * The general color pairs with resid_payment_card_general in Strings; the only entry after
         * it is the post bank color.
         */
        public static final int resid_payment_card_general = R.color.resid_payment_card_general;
        public static final int resid_payment_card_post_bank = R.color.resid_payment_card_post_bank;
    }
}
