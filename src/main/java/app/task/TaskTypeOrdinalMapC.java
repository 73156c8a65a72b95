/*
 * Builds a table from each TaskType ordinal to a case number from 1 to 7. For example JOIN_ROOM is
 * 1, ACCEPT_KING is 2 and START_CHAT is 7. RECHARGE_FIRST and FIRST_SAY_HI are not listed, so they
 * read 0.
 */
package app.task;

import live.dimo.iDimo.entity.common.TaskType;

public abstract class TaskTypeOrdinalMapC {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum as loaded, so every ordinal is a valid index.
        int[] iArr = new int[TaskType.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is caught per entry so
            // the rest still fill.
            iArr[TaskType.JOIN_ROOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.ACCEPT_KING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.TAKE_SEAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.PLAY_GAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.GM_FIRST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.GM_BACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TaskType.START_CHAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
