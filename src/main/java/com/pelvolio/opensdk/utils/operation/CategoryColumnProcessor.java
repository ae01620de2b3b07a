/*
 * Handles only column members that point to a category. It never matches category members. For a
 * matching column it parses the category code string into a numeric id and reports type 109. Its
 * category-member getters return fixed zeros.
 */
package com.pelvolio.opensdk.utils.operation;

import android.text.TextUtils;

import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.CategoryColumnMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;

import javax.inject.Inject;

public final class CategoryColumnProcessor implements MemberProcessor {


    @Inject
    public CategoryColumnProcessor() {
    }

    @Override
    public final boolean matches(CategoryMember member) {
        // Always false, so `OperationAssister`'s category lookups pass over this processor and go
        // on to the later ones in its list.
        return false;
    }

    @Override
    public final boolean matches(ColumnMember member) {
        return member instanceof CategoryColumnMember;
    }

    @Override
    public final long getId(CategoryMember member) {
        return 0;
    }


    @Override
    public final long getId(ColumnMember member) {
        String categoryCode = ((CategoryColumnMember) member).getCategoryCode();
        // A null or empty code yields 0. Otherwise the string is parsed, so "42" gives 42. A
        // non-numeric code, or one beyond int range, makes `Integer.valueOf` throw
        // `NumberFormatException` to the caller.
        if (!TextUtils.isEmpty(categoryCode)) {
            return Integer.valueOf(categoryCode);
        }
        return 0;
    }

    @Override
    public final long getListenNum(CategoryMember member) {
        return 0;
    }

    @Override
    public final int getType(CategoryMember member) {
        return 0;
    }

    @Override
    public final int getType(ColumnMember member) {
        return 109;
    }

    @Override
    public final void play(CategoryMember member) {
    }

    @Override
    public final void play(ColumnMember member) {
    }
}
