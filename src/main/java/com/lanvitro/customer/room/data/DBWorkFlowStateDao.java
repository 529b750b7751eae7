/*
 * Declares the Room reads and writes for the WorkFlowState table, offering lookup by state both as
 * an RxJava Single and as a blocking call.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DBWorkFlowStateDao {

    /**
     * Reads the first workflow state using RxJava.
     */
    @Query("SELECT * FROM WorkFlowState LIMIT 1")
    Single<DBWorkFlowState> findWorkFlowState();

    @Query("SELECT * FROM WorkFlowState")
    Single<List<DBWorkFlowState>> findAllWorkFlowStates();

    /**
     * The Single errors when no row has that state, whereas the blocking findByWorkFlowState below
     * returns null.
     */
    @Query("SELECT * FROM WorkFlowState WHERE workFlowState=:id")
    Single<DBWorkFlowState> findByWorkFlowStateRx(String id);

    @Query("SELECT * FROM WorkFlowState WHERE workFlowState=:id")
    DBWorkFlowState findByWorkFlowState(String id);


    /**
     * REPLACE keys on workFlowState, so a list holding the same state twice keeps the later entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DBWorkFlowState> workflow);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DBWorkFlowState message);

    @Update
    int update(DBWorkFlowState message);

    @Query("DELETE FROM WorkFlowState")
    int deleteAll();

}
