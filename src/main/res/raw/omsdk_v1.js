/* measurement service script: none bundled */
