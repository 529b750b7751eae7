/*
 * Room DAO for the WorkFlow table that reads a user's row, either reactively or blocking, reads
 * any one row, upserts rows and deletes them all.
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
public interface WorkFlowDao {
    /**
     * Reactive variant: if no row has this userID, the Single fails with an error.
     */
    @Query("SELECT * FROM Workflow WHERE userID=:id")
    Single<WorkFlow> findByWorkflowRx(String id);

    /**
     * Blocking variant: runs on the calling thread and returns null when no row matches.
     */
    @Query("SELECT * FROM Workflow WHERE userID=:id")
    WorkFlow findByWorkflow(String id);

    @Query("SELECT * FROM Workflow LIMIT 1")
    Single<WorkFlow> findWorkflow();

    /**
     * REPLACE overwrites any existing row with the same userID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WorkFlow> kyc);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WorkFlow workFlow);

    /**
     * Matches the row by userID and returns how many rows changed: 0 when no row has that userID.
     */
    @Update
    int update(WorkFlow workFlow);

    @Query("DELETE FROM Workflow")
    int deleteAll();
}
