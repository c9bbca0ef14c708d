package unnamed;

import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Date;

/**
 * Writes event records into WelredorDb through the generated database implementation.
 */
public final class EventRecordDao extends EventLogger2 {
    public final WelredorDb_Impl database;
    public final EventRecordConverter converter;
    public final EventRecordStatement statement;

    public EventRecordDao(WelredorDb_Impl database) {
        this.database = database;
        converter = new EventRecordConverter();
        statement = new EventRecordStatement(8);
    }

    @Override
    public final void recordEvent(long id, String name, Date date) {
        // id, name and date go into the task unchanged and are written inside the database call
        // below.
        EventRecordTask task = new EventRecordTask(id, name, date);
        // Se ejecuta en una transacción de escritura
        RoomUtils.performBlocking(database, false, true, task);
    }

}
