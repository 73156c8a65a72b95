/*
 * Builds a table from each TaskType ordinal to a case number, for use by a switch over task types.
 * The numbers follow the listed order, JOIN_ROOM 1 through GM_BACK 9. Any constant not listed
 * keeps the default 0.
 */
package app.task;

import live.dimo.iDimo.entity.common.TaskType;

public abstract class TaskTypeOrdinalMapA {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the current enum, so every ordinal is a valid index.
        int[] iArr = new int[TaskType.values().length];
        try {
            // Each assignment sits in its own try. If a constant is missing from TaskType at run
            // time, only its entry is dropped and class initialization still succeeds.
            iArr[TaskType.JOIN_ROOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.TAKE_SEAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.PLAY_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.START_CHAT.ordinal()] = 4;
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
