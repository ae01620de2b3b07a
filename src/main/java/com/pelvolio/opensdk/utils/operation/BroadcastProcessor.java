/*
 * Recognizes broadcast members in category and column lists and reads their broadcast id and play
 * count. `getType` reports the fixed code 103 for both kinds. The getters cast without checking,
 * so they rely on `matches` having accepted the member first, which is the order
 * `OperationAssister` follows.
 */
package com.pelvolio.opensdk.utils.operation;

import com.pelvolio.opensdk.api.operation.model.category.BroadcastCategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.BroadcastDetailColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;

import javax.inject.Inject;

public final class BroadcastProcessor implements MemberProcessor {


    @Inject
    public BroadcastProcessor() {
    }

    @Override
    public final boolean matches(CategoryMember member) {
        return member instanceof BroadcastCategoryMember;
    }

    @Override
    public final boolean matches(ColumnMember member) {
        return member instanceof BroadcastDetailColumnMember;
    }

    @Override
    public final long getId(CategoryMember member) {
        // A member of another class here would throw `ClassCastException`.
        return ((BroadcastCategoryMember) member).getBroadcastId();
    }


    @Override
    public final long getId(ColumnMember member) {
        return ((BroadcastDetailColumnMember) member).getBroadcastId();
    }

    @Override
    public final long getListenNum(CategoryMember member) {
        // Play times of the category member are returned unchanged as the listen count.
        return ((BroadcastCategoryMember) member).getPlayTimes();
    }

    @Override
    public final int getType(CategoryMember member) {
        return 103;
    }

    @Override
    public final int getType(ColumnMember member) {
        return 103;
    }

    @Override
    public final void play(CategoryMember member) {
    }

    @Override
    public final void play(ColumnMember member) {
    }
}
