/*
 * Recognizes live program members in category and column lists and reads their live program id.
 * `getType` reports the fixed code 104 for both kinds. Like the other processors, its getters cast
 * the member unchecked, so `matches` must accept it first.
 */
package com.pelvolio.opensdk.utils.operation;

import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.category.LiveProgramCategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.LiveProgramDetailColumnMember;

import javax.inject.Inject;

public final class LiveProgramProcessor implements MemberProcessor {


    @Inject
    public LiveProgramProcessor() {
    }

    @Override
    public final boolean matches(CategoryMember member) {
        return member instanceof LiveProgramCategoryMember;
    }

    @Override
    public final boolean matches(ColumnMember member) {
        return member instanceof LiveProgramDetailColumnMember;
    }

    @Override
    public final long getId(CategoryMember member) {
        // Cast assumes `matches` passed; other member classes throw `ClassCastException`.
        return ((LiveProgramCategoryMember) member).getLiveProgramId();
    }

    @Override
    public final long getId(ColumnMember member) {
        return ((LiveProgramDetailColumnMember) member).getLiveProgramId();
    }

    @Override
    public final long getListenNum(CategoryMember member) {
        // No play count is read for live programs, so the listen number is always 0.
        return 0;
    }

    @Override
    public final int getType(CategoryMember member) {
        return 104;
    }

    @Override
    public final int getType(ColumnMember member) {
        return 104;
    }

    @Override
    public final void play(CategoryMember member) {
    }

    @Override
    public final void play(ColumnMember member) {
    }
}
