/*
 * Declares callbacks for refused offers, a social security amount held as a String, and an
 * accepted offer reported by its list position.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment.iview;

import com.fensavo.app.freemen.bean.JOffer;

import java.util.List;

public interface IJRefusedOfferView {

    void onGetRefusedOfferSuccess(List<JOffer> offerList);

    void onGetSocialSecurityAmountSuccess(String socialSecurityAmount);

    void onAcceptOfferSuccess(int position);
}
