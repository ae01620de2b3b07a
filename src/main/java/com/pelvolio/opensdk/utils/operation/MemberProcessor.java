/*
 * Defines the per-kind contract that `OperationAssister` walks through. `matches` decides whether
 * a processor owns a category or column member. Only after it returns true should the other
 * methods be called, since implementations cast the member to their own class.
 */
package com.pelvolio.opensdk.utils.operation;

import com.pelvolio.opensdk.api.operation.model.category.CategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.ColumnMember;

public interface MemberProcessor {

    boolean matches(CategoryMember member);

    boolean matches(ColumnMember member);

    long getId(CategoryMember member);

    long getId(ColumnMember member);

    /**
     * Declared only for category members; there is no column overload.
     */
    long getListenNum(CategoryMember member);

    int getType(CategoryMember member);

    int getType(ColumnMember member);

    void play(CategoryMember member);

    void play(ColumnMember member);

}
