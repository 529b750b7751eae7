/*
 * Runnable that disconnects the location handler's API client only when it exists and is
 * connected, logging any exception instead of letting it escape the running thread.
 */
package com.moengage.locationlibrary;

import com.moengage.core.Logger;

class LocationDisconnectTask implements Runnable {

	final LocationHandlerImpl locationHandler;
	
	LocationDisconnectTask(LocationHandlerImpl locationHandler){
		this.locationHandler = locationHandler;
	}

	@Override
	public void run() {
		try{
			if(this.locationHandler.apiClient != null && this.locationHandler.apiClient.isConnected()){
				this.locationHandler.apiClient.disconnect();
			}
		}catch (Exception e){
			Logger.e("Location: disconnect: ",e);
		}
	}
}
