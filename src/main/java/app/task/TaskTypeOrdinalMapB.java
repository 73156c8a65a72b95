/*
 * Builds a table from each TaskType ordinal to a case number, in this order: TAKE_SEAT 1,
 * START_CHAT 2, JOIN_ROOM 3, and so on up to GM_BACK 9. Constants not listed read 0.
 */
package app.task;

import live.dimo.iDimo.entity.common.TaskType;

public abstract class TaskTypeOrdinalMapB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum as loaded, so every ordinal indexes safely.
        int[] iArr = new int[TaskType.values().length];
        try {
            // The separate try blocks let a constant that is absent at run time skip its entry,
            // leaving 0 there, instead of aborting initialization.
            iArr[TaskType.TAKE_SEAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.START_CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.JOIN_ROOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.PLAY_GAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.ACCEPT_KING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.RECHARGE_FIRST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.FIRST_SAY_HI.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.GM_FIRST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.GM_BACK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
