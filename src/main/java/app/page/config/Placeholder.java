package app.page.config;

/*package*/ class Placeholder { }
