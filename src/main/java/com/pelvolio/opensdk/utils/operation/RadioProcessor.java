/*
 * Recognizes radio members in category and column lists and reads their radio id and play count.
 * `getType` reports the fixed code 102 for both kinds. Every getter casts the member unchecked,
 * relying on `matches` having accepted it, as `OperationAssister` ensures.
 */
package com.pelvolio.opensdk.utils.operation;

import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.RadioCategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.RadioDetailColumnMember;

import javax.inject.Inject;

public final class RadioProcessor implements MemberProcessor {


    @Inject
    public RadioProcessor() {
    }

    @Override
    public final boolean matches(CategoryMember member) {
        return member instanceof RadioCategoryMember;
    }

    @Override
    public final boolean matches(ColumnMember member) {
        return member instanceof RadioDetailColumnMember;
    }

    @Override
    public final long getId(CategoryMember member) {
        // Cast assumes a `RadioCategoryMember`; any other class throws `ClassCastException`.
        return ((RadioCategoryMember) member).getRadioId();
    }


    @Override
    public final long getId(ColumnMember member) {
        return ((RadioDetailColumnMember) member).getRadioId();
    }

    @Override
    public final long getListenNum(CategoryMember member) {
        // The listen count is the member's play times, passed through unchanged.
        return ((RadioCategoryMember) member).getPlayTimes();
    }

    @Override
    public final int getType(CategoryMember member) {
        return 102;
    }

    @Override
    public final int getType(ColumnMember member) {
        return 102;
    }

    @Override
    public final void play(CategoryMember member) {
    }

    @Override
    public final void play(ColumnMember member) {
    }
}
