/*
 * Assigns each non-premium install to one of three test groups and builds a short label for that
 * group. initTestABC stores a random number from 0 to 99, sets an active flag and zeroes a
 * counter. getTestABCOptionObtained later maps the stored number onto group A, B or C using two
 * cut points from the master config. It returns F when the user is premium, the config lacks cut
 * points or no number was stored. The active flag gates both getTestABCParam and
 * plusTestABCCounter, and finishTest clears it without erasing the stored number or count.
 */
package com.gi.elmundo.main.utils

import android.content.Context
import com.gi.elmundo.main.purchases.PurchaseManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData
import java.util.Locale

class TestABC {
    companion object {
        const val TAG =  "TesABCUtils"
        const val TEST_ABC_PARAM =  "test_ab"
        const val TEST_ABC_VALUE =  "TestABCRangeValue"
        private const val TEST_ABC_COUNT =  "TestABCCount"

        private const val IS_INIT_TEST_ABC =  "isInitTestABC"
        private const val VALUE_D =  "d"
        /**
         * Returned from the lookup when no number was ever stored, so the caller yields F instead
         * of a group.
         */
        private const val TEST_OUT_VALUE =  -333


        @JvmStatic
        fun initTestABC(ctx: Context) {
            // The random draw is skipped only when both debug flags are on, which leaves any
            // number stored earlier in place.
            if(!(PersistentData.getBool(ctx, "DEBUG_MODE_ENABLED", false) &&
                PersistentData.getBool(ctx, "debug_test_abc", false)))
                initTest(ctx, (0..99).random())
        }

        fun initTest(ctx: Context?, value: Int) {
            ctx?:return
            PersistentData.setInt(ctx, TEST_ABC_VALUE, value)
            PersistentData.setBool(ctx, IS_INIT_TEST_ABC, true)
            PersistentData.setInt(ctx, TEST_ABC_COUNT, 0)
        }


        @JvmStatic
        fun getTestABCOptionObtained(ctx: Context?): TestABC.Option {
            ctx?: return TestABC.Option.F
            if (! PurchaseManager.get(ctx).isPremium) {
                val currentValue =
                    if (PersistentData.containsKey(ctx, TEST_ABC_VALUE)) PersistentData.getInt(
                        ctx,
                        TEST_ABC_VALUE
                    )
                    else TEST_OUT_VALUE
                val loginTestABC =
                    UEMaster.getMaster(ctx).getmConfig()?.loginTestABC

                if (loginTestABC?.limitAB == null || loginTestABC.limitBC == null) {
                    finishTest(ctx)
                    return TestABC.Option.F
                }

                // A 0/100 or 100/0 split puts everyone in one group, so the test is ended here,
                // yet the stored number is still classified below.
                if ((loginTestABC.limitAB == 0 && loginTestABC.limitBC == 100) ||
                    loginTestABC.limitAB == 100 && loginTestABC.limitBC == 0
                ) {
                    finishTest(ctx)
                }

                // Ranges are half-open: with limitAB 30 and limitBC 70, a stored 29 gives A, 30
                // gives B, and 70 or above gives C.
                return if (currentValue == TEST_OUT_VALUE)
                    TestABC.Option.F
                else if (currentValue>=0 && currentValue < loginTestABC.limitAB!!)
                    TestABC.Option.A
                else if (loginTestABC.limitAB!! <= currentValue &&
                    currentValue < loginTestABC.limitBC!!
                )
                    TestABC.Option.B
                else
                    TestABC.Option.C
            }
            else {
                finishTest(ctx)
                return TestABC.Option.F
            }
        }

        @JvmStatic
        fun getTestABCParam(context: Context):String {
            return if (PersistentData.getBool(context, IS_INIT_TEST_ABC, false)) {
                // This runs before the premium check because the lookup itself ends the test for
                // premium users and for missing or one-sided splits.
                val option = getTestABCOptionObtained(context).name.lowercase(Locale.ROOT)
                return if (PurchaseManager.get(context).isPremium) {
                    val countAux = PersistentData.getInt(context, TEST_ABC_COUNT)
                    if (countAux > 1) "$VALUE_D$countAux" else VALUE_D
                } else {
                    val countAux = PersistentData.getInt(context, TEST_ABC_COUNT)
                    // The count is appended only above 1: option B with count 1 gives b, and with
                    // count 3 gives b3.
                    if (countAux > 1) "$option$countAux" else option
                }
            } else {
                ""
            }
        }


        @JvmStatic
        fun finishTest(context: Context) {
            PersistentData.setBool(context, IS_INIT_TEST_ABC, false)
        }


        @JvmStatic
        fun plusTestABCCounter(context: Context) {
            if (PersistentData.getBool(context, IS_INIT_TEST_ABC, false)) {
                PersistentData.setInt(
                    context,
                    TEST_ABC_COUNT,
                    PersistentData.getInt(context, TEST_ABC_COUNT) + 1
                )
            }
        }
    }

    enum class Option {
        A, B, C, F;
    }
}
