package app.sync;
