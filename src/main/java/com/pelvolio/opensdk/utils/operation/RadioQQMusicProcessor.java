/*
 * Handles the radio-music member kind in category and column lists. Its id comes from the member's
 * old id rather than a dedicated id field. Its type is derived from the member's own radio-music
 * type instead of being fixed. The listen count is always 0. `OperationAssister` checks it before
 * `RadioProcessor`, and both getters cast unchecked after `matches`.
 */
package com.pelvolio.opensdk.utils.operation;

import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.RadioQQMusicCategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.RadioQQMusicDetailColumnMember;

import javax.inject.Inject;

public final class RadioQQMusicProcessor implements MemberProcessor {

    @Inject
    public RadioQQMusicProcessor() {
    }

    @Override
    public final boolean matches(CategoryMember member) {
        return member instanceof RadioQQMusicCategoryMember;
    }

    @Override
    public final boolean matches(ColumnMember member) {
        return member instanceof RadioQQMusicDetailColumnMember;
    }

    @Override
    public final long getId(CategoryMember member) {
        // The id reported is `getOldId`, so callers receive that value as this member's id.
        return ((RadioQQMusicCategoryMember) member).getOldId();
    }

    @Override
    public final long getId(ColumnMember member) {
        return ((RadioQQMusicDetailColumnMember) member).getOldId();
    }

    @Override
    public final long getListenNum(CategoryMember member) {
        return 0;
    }

    @Override
    public final int getType(CategoryMember member) {
        // Maps the member's subtype to a type code: 0 gives 1004 and 1 gives 1003. Any other
        // value, for example 5 or -1, falls to 1000.
        int radioQQMusicType = ((RadioQQMusicCategoryMember) member).getRadioQQMusicType();
        switch (radioQQMusicType) {
            case 0:
                return 1004;
            case 1:
                return 1003;
            default:
                return 1000;
        }
    }

    @Override
    public final int getType(ColumnMember member) {
        // Mirrors the category mapping exactly, so a change to one switch must be repeated here to
        // keep both member kinds consistent.
        int radioQQMusicType = ((RadioQQMusicDetailColumnMember) member).getRadioQQMusicType();
        switch (radioQQMusicType) {
            case 0:
                return 1004;
            case 1:
                return 1003;
            default:
                return 1000;
        }
    }

    @Override
    public final void play(CategoryMember member) {
    }

    @Override
    public final void play(ColumnMember member) {
    }
}
