/*
 * Per-second counter on its own thread. It passes a count rising from 0 to whichever listener is
 * registered when each tick occurs.
 */
package com.galsavik.signal.utils;

import com.galsavik.signal.interfaces.OnContadorInterface;

public class Contador {
    private static final String TAG = Contador.class.getSimpleName();
    private Thread hilo=null;
    /**
     * The counter thread reads this field while other threads set or clear it, and volatile makes
     * each change visible to the running loop.
     */
    private volatile OnContadorInterface onContadorInterface =null;
    public Contador() {

    }

    /**
     * Each call starts a new thread and overwrites hilo, so detener only interrupts the most
     * recent one.
     */
    public void iniciar(){
        hilo= new Thread(new Runnable() {
            @Override
            public void run() {
                int i=0;
                try {
                    while(true){
                        if(onContadorInterface !=null){
                            onContadorInterface.updateContador(i);
                        }
                        // sleep is static and pauses the counter thread itself; an interrupt
                        // during the pause throws and ends the loop.
                        hilo.sleep(1000);
                        i++;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        hilo.start();
    }
    /**
     * It needs iniciar to have run first, or hilo is still null.
     */
    public void detener(){
        hilo.interrupt();
    }
    public void setOnContadorInterface(OnContadorInterface onContadorInterface){
        this.onContadorInterface =onContadorInterface;
    }
    public void removeOnContadorListener(){
        this.onContadorInterface =null;
    }


}
