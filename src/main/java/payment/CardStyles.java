/*
 * Maps a six-character card number prefix, or a bank code taken from a 26-character account
 * number, to a bank's three resource ids: an icon, a card label string and an alternate card
 * resource. The static initializer builds each bank's ResidTriple once, then fills two HashMaps
 * whose keys come from decode, which XORs slices of a shared character table. The five public
 * methods only read these maps. Each returns a general or default resource when no entry matches.
 */
package payment;

import java.util.HashMap;

public final class CardStyles {
    /**
     * decode reads both of these fields, so they must be assigned before the first decode call;
     * the static block sets them before building either map.
     */
    private static char[] encodedChars; private static long stringKey;
    // Six-character card number prefix -> bank resources
    private static HashMap<String, ResidTriple> cardPrefixes;
    // Three-character bank code -> bank resources
    private static HashMap<String, ResidTriple> bankCodes;
    static {
        // Assigned first because every put below calls decode, which reads this table and
        // stringKey.
        encodedChars = new char[]{};
        stringKey = -2966904410702067801L;
        // Both maps are written only inside this block. Being private, no outside code can add
        // entries, so after class loading they are only read.
        cardPrefixes = new HashMap<>();
        bankCodes = new HashMap<>();
        // Each triple is a single shared object. A bank's entry under its card prefix and under
        // its bank code is the same instance, and some triples are stored under two prefixes. Of
        // the 34 triples built here, 29 also get a bank code; the other five can be reached only
        // by card prefix.
        ResidTriple saman = new ResidTriple(ResIds.Icons.resid_bank_ic_saman, ResIds.Strings.resid_payment_card_bank_saman, ResIds.AltCards.resid_payment_card_bank_saman);
        ResidTriple tosee = new ResidTriple(ResIds.Icons.resid_bank_ic_tosee, ResIds.Strings.resid_payment_card_etebari_tosee, ResIds.AltCards.resid_payment_card_etebari_tosee);
        ResidTriple melal = new ResidTriple(ResIds.Icons.resid_bank_ic_melal, ResIds.Strings.resid_payment_card_etebari_melal, ResIds.AltCards.resid_payment_card_etebari_melal);
        ResidTriple kosar = new ResidTriple(ResIds.Icons.resid_bank_ic_kosar, ResIds.Strings.resid_payment_card_etebari_kosar, ResIds.AltCards.resid_payment_card_etebari_kosar);
        ResidTriple eghtesadNovin = new ResidTriple(ResIds.Icons.resid_bank_ic_eghtesad_novin, ResIds.Strings.resid_payment_card_bank_eghtesad_novin, ResIds.AltCards.resid_payment_card_bank_eghtesad_novin);
        ResidTriple ansar = new ResidTriple(ResIds.Icons.resid_bank_ic_ansar, ResIds.Strings.resid_payment_card_bank_ansar, ResIds.AltCards.resid_payment_card_bank_ansar);
        ResidTriple iranZamin = new ResidTriple(ResIds.Icons.resid_bank_ic_iranzamin, ResIds.Strings.resid_payment_card_bank_iran_zamin, ResIds.AltCards.resid_payment_card_bank_iran_zamin);
        ResidTriple ayandeh = new ResidTriple(ResIds.Icons.resid_bank_ic_ayande, ResIds.Strings.resid_payment_card_bank_ayandeh, ResIds.AltCards.resid_payment_card_bank_ayandeh);
        ResidTriple parsian = new ResidTriple(ResIds.Icons.resid_bank_ic_parsian, ResIds.Strings.resid_payment_card_bank_parsian, ResIds.AltCards.resid_payment_card_bank_parsian);
        ResidTriple pasargad = new ResidTriple(ResIds.Icons.resid_bank_ic_pasargad, ResIds.Strings.resid_payment_card_bank_pasargad, ResIds.AltCards.resid_payment_card_bank_pasargad);
        ResidTriple postBank = new ResidTriple(ResIds.Icons.resid_bank_ic_post_bank, ResIds.Strings.resid_payment_card_post_bank, ResIds.AltCards.resid_payment_card_post_bank);
        ResidTriple tejarat = new ResidTriple(ResIds.Icons.resid_bank_ic_tejarat, ResIds.Strings.resid_payment_card_bank_tejarat, ResIds.AltCards.resid_payment_card_bank_tejarat);
        ResidTriple toseeTaavon = new ResidTriple(ResIds.Icons.resid_bank_ic_tose_taavon, ResIds.Strings.resid_payment_card_bank_tosee_taavon, ResIds.AltCards.resid_payment_card_bank_tosee_taavon);
        ResidTriple toseeSaderat = new ResidTriple(ResIds.Icons.resid_bank_ic_tose_saderat, ResIds.Strings.resid_payment_card_bank_tosee_saderat, ResIds.AltCards.resid_payment_card_bank_tosee_saderat);
        ResidTriple hekmatIranian = new ResidTriple(ResIds.Icons.resid_bank_ic_hekmat_iranian, ResIds.Strings.resid_payment_card_bank_hekmat_iranian, ResIds.AltCards.resid_payment_card_bank_hekmat_iranian);
        ResidTriple khavarmiane = new ResidTriple(ResIds.Icons.resid_bank_ic_khavarmiane, ResIds.Strings.resid_payment_card_bank_khavarmiane, ResIds.AltCards.resid_payment_card_bank_khavarmiane);
        ResidTriple dey = new ResidTriple(ResIds.Icons.resid_bank_ic_dey, ResIds.Strings.resid_payment_card_bank_dey, ResIds.AltCards.resid_payment_card_bank_dey);
        ResidTriple resalat = new ResidTriple(ResIds.Icons.resid_bank_ic_resalat, ResIds.Strings.resid_payment_card_bank_resalat, ResIds.AltCards.resid_payment_card_bank_resalat);
        ResidTriple refah = new ResidTriple(ResIds.Icons.resid_bank_ic_refah, ResIds.Strings.resid_payment_card_bank_refah, ResIds.AltCards.resid_payment_card_bank_refah);
        ResidTriple sepah = new ResidTriple(ResIds.Icons.resid_bank_ic_sepah, ResIds.Strings.resid_payment_card_bank_sepah, ResIds.AltCards.resid_payment_card_bank_sepah);
        ResidTriple sarmaye = new ResidTriple(ResIds.Icons.resid_bank_ic_sarmaye, ResIds.Strings.resid_payment_card_bank_sarmaye, ResIds.AltCards.resid_payment_card_bank_sarmaye);
        ResidTriple sina = new ResidTriple(ResIds.Icons.resid_bank_ic_sina, ResIds.Strings.resid_payment_card_bank_sina, ResIds.AltCards.resid_payment_card_bank_sina);
        ResidTriple shahr = new ResidTriple(ResIds.Icons.resid_bank_ic_shahr, ResIds.Strings.resid_payment_card_bank_shahr, ResIds.AltCards.resid_payment_card_bank_shahr);
        ResidTriple saderat = new ResidTriple(ResIds.Icons.resid_bank_ic_saderat, ResIds.Strings.resid_payment_card_bank_saderat, ResIds.AltCards.resid_payment_card_bank_saderat);
        ResidTriple sanatMadan = new ResidTriple(ResIds.Icons.resid_bank_ic_sanat_madan, ResIds.Strings.resid_payment_card_bank_sanat_o_madan, ResIds.AltCards.resid_payment_card_bank_sanat_o_madan);
        ResidTriple ghavamin = new ResidTriple(ResIds.Icons.resid_bank_ic_ghavamin, ResIds.Strings.resid_payment_card_bank_ghavamin, ResIds.AltCards.resid_payment_card_bank_ghavamin);
        ResidTriple karafarin = new ResidTriple(ResIds.Icons.resid_bank_ic_karafarin, ResIds.Strings.resid_payment_card_bank_karafarin, ResIds.AltCards.resid_payment_card_bank_karafarin);
        ResidTriple keshavarzi = new ResidTriple(ResIds.Icons.resid_bank_ic_keshavarzi, ResIds.Strings.resid_payment_card_bank_keshavarzi, ResIds.AltCards.resid_payment_card_bank_keshavarzi);
        ResidTriple gardeshgari = new ResidTriple(ResIds.Icons.resid_bank_ic_gardeshgari, ResIds.Strings.resid_payment_card_bank_gardeshgari, ResIds.AltCards.resid_payment_card_bank_gardeshgari);
        ResidTriple maskan = new ResidTriple(ResIds.Icons.resid_bank_ic_maskan, ResIds.Strings.resid_payment_card_bank_maskan, ResIds.AltCards.resid_payment_card_bank_maskan);
        ResidTriple mellat = new ResidTriple(ResIds.Icons.resid_bank_ic_mellat, ResIds.Strings.resid_payment_card_bank_mellat, ResIds.AltCards.resid_payment_card_bank_mellat);
        ResidTriple bankMelli = new ResidTriple(ResIds.Icons.resid_bank_ic_melli, ResIds.Strings.resid_payment_card_bank_melli, ResIds.AltCards.resid_payment_card_bank_melli);
        ResidTriple mehreIran = new ResidTriple(ResIds.Icons.resid_bank_ic_mehr_iran, ResIds.Strings.resid_payment_card_bank_mehr_iranian, ResIds.AltCards.resid_payment_card_bank_mehr_iranian);
        ResidTriple mehrEqtesad = new ResidTriple(ResIds.Icons.resid_bank_ic_mehr_eghtesad, ResIds.Strings.resid_payment_card_bank_mehr_eghtesad, ResIds.AltCards.resid_payment_card_bank_mehr_eghtesad);
        // Keys are contiguous slices of the table: forty six-character keys over offsets 0 to 239,
        // then twenty-nine three-character keys over 240 to 326. An added entry must take the next
        // free offset, with the matching length and key char. If two decoded keys were equal, the
        // later put would replace the earlier triple. intern() does not affect lookups, since
        // HashMap compares keys with equals and hashCode.
        cardPrefixes.put(decode('\u0c5e', 0, 6).intern(), saman);
        cardPrefixes.put(decode('\0', 6, 6).intern(), tosee);
        cardPrefixes.put(decode('\uee30', 12, 6).intern(), melal);
        cardPrefixes.put(decode('\u57ff', 18, 6).intern(), kosar);
        cardPrefixes.put(decode('\u3fb5', 24, 6).intern(), eghtesadNovin);
        cardPrefixes.put(decode('\uc9a6', 30, 6).intern(), ansar);
        cardPrefixes.put(decode('\0', 36, 6).intern(), iranZamin);
        cardPrefixes.put(decode('\u37a0', 42, 6).intern(), ayandeh);
        cardPrefixes.put(decode('\0', 48, 6).intern(), parsian);
        cardPrefixes.put(decode('\0', 54, 6).intern(), parsian);
        cardPrefixes.put(decode('\0', 60, 6).intern(), pasargad);
        cardPrefixes.put(decode('\uaaa0', 66, 6).intern(), pasargad);
        cardPrefixes.put(decode('\u4041', 72, 6).intern(), postBank);
        cardPrefixes.put(decode('\ud949', 78, 6).intern(), tejarat);
        cardPrefixes.put(decode('\u0c7c', 84, 6).intern(), tejarat);
        cardPrefixes.put(decode('\0', 90, 6).intern(), toseeTaavon);
        cardPrefixes.put(decode('\0', 96, 6).intern(), toseeSaderat);
        cardPrefixes.put(decode('\0', 102, 6).intern(), toseeSaderat);
        cardPrefixes.put(decode('\u6922', 108, 6).intern(), hekmatIranian);
        cardPrefixes.put(decode('\0', 114, 6).intern(), khavarmiane);
        cardPrefixes.put(decode('\u567b', 120, 6).intern(), dey);
        cardPrefixes.put(decode('\0', 126, 6).intern(), resalat);
        cardPrefixes.put(decode('\0', 132, 6).intern(), refah);
        cardPrefixes.put(decode('\uc2e4', 138, 6).intern(), sepah);
        cardPrefixes.put(decode('\u7611', 144, 6).intern(), sarmaye);
        cardPrefixes.put(decode('\u88db', 150, 6).intern(), sina);
        cardPrefixes.put(decode('\ue4bd', 156, 6).intern(), shahr);
        cardPrefixes.put(decode('\ucc54', 162, 6).intern(), shahr);
        cardPrefixes.put(decode('\ud65e', 168, 6).intern(), saderat);
        cardPrefixes.put(decode('\u0bb3', 174, 6).intern(), sanatMadan);
        cardPrefixes.put(decode('\0', 180, 6).intern(), ghavamin);
        cardPrefixes.put(decode('\u2a66', 186, 6).intern(), karafarin);
        cardPrefixes.put(decode('\uc9ba', 192, 6).intern(), keshavarzi);
        cardPrefixes.put(decode('\u1235', 198, 6).intern(), keshavarzi);
        cardPrefixes.put(decode('\u9b72', 204, 6).intern(), gardeshgari);
        cardPrefixes.put(decode('\0', 210, 6).intern(), maskan);
        cardPrefixes.put(decode('\u44fd', 216, 6).intern(), mellat);
        cardPrefixes.put(decode('\0', 222, 6).intern(), bankMelli);
        cardPrefixes.put(decode('\u8b44', 228, 6).intern(), mehreIran);
        cardPrefixes.put(decode('\0', 234, 6).intern(), mehrEqtesad);
        // These three-character keys are compared with the slice that resolvePaymentCardNew and
        // getShetabResid cut from an account number.
        bankCodes.put(decode('\ubd04', 240, 3).intern(), saman);
        bankCodes.put(decode('\ub552', 243, 3).intern(), kosar);
        bankCodes.put(decode('\u0cae', 246, 3).intern(), eghtesadNovin);
        bankCodes.put(decode('\0', 249, 3).intern(), ansar);
        bankCodes.put(decode('\0', 252, 3).intern(), iranZamin);
        bankCodes.put(decode('\u443d', 255, 3).intern(), ayandeh);
        bankCodes.put(decode('\uecf0', 258, 3).intern(), parsian);
        bankCodes.put(decode('\0', 261, 3).intern(), pasargad);
        bankCodes.put(decode('\0', 264, 3).intern(), tejarat);
        bankCodes.put(decode('\0', 267, 3).intern(), toseeTaavon);
        bankCodes.put(decode('\0', 270, 3).intern(), toseeSaderat);
        bankCodes.put(decode('\ue5bd', 273, 3).intern(), hekmatIranian);
        bankCodes.put(decode('\u9bf7', 276, 3).intern(), dey);
        bankCodes.put(decode('\0', 279, 3).intern(), resalat);
        bankCodes.put(decode('\u03a9', 282, 3).intern(), refah);
        bankCodes.put(decode('\0', 285, 3).intern(), sepah);
        bankCodes.put(decode('\0', 288, 3).intern(), sarmaye);
        bankCodes.put(decode('\0', 291, 3).intern(), sina);
        bankCodes.put(decode('\0', 294, 3).intern(), shahr);
        bankCodes.put(decode('\0', 297, 3).intern(), saderat);
        bankCodes.put(decode('\ubeba', 300, 3).intern(), sanatMadan);
        bankCodes.put(decode('\u4630', 303, 3).intern(), ghavamin);
        bankCodes.put(decode('\0', 306, 3).intern(), karafarin);
        bankCodes.put(decode('\uded7', 309, 3).intern(), keshavarzi);
        bankCodes.put(decode('\0', 312, 3).intern(), gardeshgari);
        bankCodes.put(decode('\uc97e', 315, 3).intern(), maskan);
        bankCodes.put(decode('\0', 318, 3).intern(), mellat);
        bankCodes.put(decode('\u5280', 321, 3).intern(), bankMelli);
        bankCodes.put(decode('\uab0c', 324, 3).intern(), mehreIran);
    }

    /**
     * Returns the card label string resource for the bank whose code sits inside a 26-character
     * account number. It returns ResIds.Strings.resid_payment_card_new when str is null, has any
     * other length, or carries a code missing from bankCodes.
     */
    public static int resolvePaymentCardNew(String str) {
        int paymentCardNew = ResIds.Strings.resid_payment_card_new;
        if (str != null) {
            if (str.length() == 26) {
                // Characters 4 to 6 of a 26-character account number hold the bank code
                String prefix = str.substring(4, 7);
                // get is called twice for the same key; since the map is not written after class
                // loading, both calls return the same triple.
                if (bankCodes.get(prefix) != null) {
                    paymentCardNew = ((bankCodes.get(prefix)).paymentCardResid);
                }
            }
        }
        return paymentCardNew;
    }

    /**
     * str must not be null, because length() is called before any lookup. Inputs under six
     * characters give the new-card label, and longer inputs that miss the map give the general
     * label. The whole string is the key, so only an exact six-character match finds a bank. For
     * example, a five-character input returns resid_payment_card_new, and a seven-character input
     * returns resid_payment_card_general, because every prefix key decode builds has exactly six
     * characters.
     */
    public static int resolveCardGeneral(String str) {
        if (str.length() < 6) {
            return ResIds.Strings.resid_payment_card_new;
        }
        return cardPrefixes.get(str) != null ? ((cardPrefixes.get(str)).paymentCardResid) : ResIds.Strings.resid_payment_card_general;
    }

    /**
     * Applies the same account-number rule as resolvePaymentCardNew but yields the bank icon.
     * Every path that finds no bank, whether str is null, the wrong length or an unknown code,
     * returns the fallback icon held in shetab.
     */
    public static int getShetabResid(String str) {
        int resid_shetab;
        int shetab = ResIds.Icons.resid_shetab;
        if (str != null) {
            if (str.length() == 26) {
                // substring(4, 7) takes indexes 4, 5 and 6; with the length fixed at 26 it cannot
                // go out of range.
                String bank_prefix = str.substring(4, 7);
                if (bankCodes.get(bank_prefix) != null) {
                    resid_shetab = ((bankCodes.get(bank_prefix)).bankIcResid);
                } else {
                    resid_shetab = shetab;
                }
                return resid_shetab;
            }

            return shetab;
        }

        return shetab;
    }

    /**
     * Unlike resolveCardGeneral, a null str is accepted here. HashMap.get(null) returns null
     * because no null key is stored, so the general bank icon comes back.
     */
    public static int getBankIcResid(String str) {
        if (cardPrefixes.get(str) != null) {
            return ((cardPrefixes.get(str)).bankIcResid);
        }
        else {
            return ResIds.Icons.resid_bank_ic_general;
        }
    }

    /**
     * Returns the alternate card resource of the bank whose six-character prefix equals str
     * exactly, or the general alternate card otherwise. A null str behaves like an unknown prefix.
     */
    public static int getPaymentCardGeneralResid(String str) {
        return cardPrefixes.get(str) != null ? cardPrefixes.get(str).paymentCardAltResid : ResIds.AltCards.resid_payment_card_general;
    }

    // Decodes an obfuscated string from the character table
    private static String decode(char key, int offset, int length) {
        // Each output char is the table char at offset + i, XORed with i * stringKey and with key.
        // Multiplication binds first, the XORs run in long arithmetic, and the cast keeps the low
        // 16 bits. For i = 0 the product is 0, so the first char is simply the table char XOR key;
        // at later positions the low 16 bits of i * stringKey also enter. The result always has
        // exactly length characters.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Holds one bank's three resource ids. The constructor parameters fill, in order, the icon,
     * the label string and the alternate card field. All three fields are final, so a triple
     * shared by several keys cannot change under any of them.
     */
    static final class ResidTriple {
        final int bankIcResid;
        final int paymentCardResid;
        final int paymentCardAltResid;
        ResidTriple(int bankIcId, int normalPaymentCardResid, int customPaymentCardResId) {
            this.bankIcResid = bankIcId;
            this.paymentCardResid = normalPaymentCardResid;
            this.paymentCardAltResid = customPaymentCardResId;
        }
    }
}
