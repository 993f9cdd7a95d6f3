/*
 * Checks by reflection that every id in R's nested classes has top byte 0x7f and is unique, and
 * that each class uses one type byte no other class shares.
 */
package com.sellerex.books101208;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsLieInTheAppPackageWithOneTypeByteAKindAndNoRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                // The unsigned shift keeps the sign bit out, so 0x7f020001 gives 0x7f.
                assertTrue(field.getName(), id >>> 24 == 0x7f);
                assertTrue(field.getName(), ids.add(id));
                // Takes bits 16 to 23, so 0x7f020001 gives 0x02.
                kindTypes.add(id >> 16 & 0xff);
            }
            // addAll returns false if an earlier class already took this type byte.
            assertTrue(kind.getSimpleName(), kindTypes.size() == 1 && types.addAll(kindTypes));
        }
    }
}
