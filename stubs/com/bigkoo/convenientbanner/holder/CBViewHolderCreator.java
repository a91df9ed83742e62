// A small working replacement of the ConvenientBanner library's CBViewHolderCreator, written from the app's calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {

    H createHolder();
}
